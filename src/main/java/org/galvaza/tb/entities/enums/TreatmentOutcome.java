/*
 * Outcomes stored by name in TbCase, where null means no outcome yet. TBForm12Builder maps each
 * constant to its own combo.
 */
package org.galvaza.tb.entities.enums;

public enum TreatmentOutcome {
	CURED, TREATMENT_COMPLETED, FAILED, DIED, LOST_TO_FOLLOW_UP, NOT_EVALUATED
}
