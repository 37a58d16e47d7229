/*
 * Infection sites, used as the keys of TB 12 table 2's data elements. They are stored by name in
 * TbCase.
 */
package org.galvaza.tb.entities.enums;

public enum InfectionSite {
	PULMONARY, EXTRAPULMONARY
}
