/*
 * Gender of a case and of paired form fields. TbFormField maps each constant to its own DHIS2
 * category option combo.
 */
package org.galvaza.tb.entities.enums;

public enum Gender {
	MALE, FEMALE
}
