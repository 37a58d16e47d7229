/*
 * Stored by name in TbCase. Only NEW, PREVIOUSLY_TREATED and UNKNOWN_PREVIOUS_TB_TREAT have TB 12
 * data elements.
 */
package org.galvaza.tb.entities.enums;

/**
 * RELAPSE and the types after it are subtypes of PREVIOUSLY_TREATED.
 */
public enum PatientType {
	NEW, PREVIOUSLY_TREATED, UNKNOWN_PREVIOUS_TB_TREAT,
	RELAPSE, TREATMENT_AFTER_FAILURE, TREATMENT_AFTER_LOSS_FOLLOW_UP, OTHER_PREVIOUSLY_TREATED
}
