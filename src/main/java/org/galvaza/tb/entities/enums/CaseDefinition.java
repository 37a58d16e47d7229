/*
 * Case definitions grouped in TB 10 block 1. They are stored by name in TbCase, so renaming a
 * constant breaks saved rows.
 */
package org.galvaza.tb.entities.enums;

public enum CaseDefinition {
	BACTERIOLOGICALLY_CONFIRMED, CLINICALLY_DIAGNOSED
}
