/*
 * Every input form field carries a DTO field name, a DHIS2 data element and a gender, and the
 * gender picks the category option combo. Each field therefore maps to exactly one data element
 * and combo pair. Input forms and queries take contiguous slices of the constants with
 * EnumSet.range, so declaration order decides which form and block a field belongs to.
 */
package org.galvaza.tb.entities.enums;

/**
 * Fields of the TB10 (up to TOTAL_CASES_PRESENTED_MANUALLY) and TB11 input forms. Values are stored
 * by ordinal: add new constants at the end only. A Male/Female pair shares one DHIS2 data element.
 */
public enum TbFormField {
	PRES_TB_TESTED_MICROSCOPY_MALE("presTBTestedMicroscopyMale", "u8jzPde0Igx", Gender.MALE),
	PRES_TB_TESTED_MICROSCOPY_FEMALE("presTBTestedMicroscopyFemale", "u8jzPde0Igx", Gender.FEMALE),
	PRES_TB_POSITIVE_MICROSCOPY_MALE("presTBPositiveMicroscopyMale", "Ld6GncfBAep", Gender.MALE),
	PRES_TB_POSITIVE_MICROSCOPY_FEMALE("presTBPositiveMicroscopyFemale", "Ld6GncfBAep", Gender.FEMALE),
	PRES_TB_TESTED_XPERT_MALE("presTBTestedXpertMale", "fJBd0Kh8oOO", Gender.MALE),
	PRES_TB_TESTED_XPERT_FEMALE("presTBTestedXpertFemale", "fJBd0Kh8oOO", Gender.FEMALE),
	PRES_TB_POSITIVE_XPERT_MALE("presTBPositiveXpertMale", "L8dKLzdocJ2", Gender.MALE),
	PRES_TB_POSITIVE_XPERT_FEMALE("presTBPositiveXpertFemale", "L8dKLzdocJ2", Gender.FEMALE),
	PRES_HIV_MICROSCOPY_TESTED_MALE("presHivMicroscopyTestedMale", "isAjIhKtJ0R", Gender.MALE),
	PRES_HIV_MICROSCOPY_TESTED_FEMALE("presHivMicroscopyTestedFemale", "isAjIhKtJ0R", Gender.FEMALE),
	PRES_HIV_POSITIVE_MICROSCOPY_MALE("presHivPositiveMicroscopyMale", "lgLKOmxgJTe", Gender.MALE),
	PRES_HIV_POSITIVE_MICROSCOPY_FEMALE("presHivPositiveMicroscopyFemale", "lgLKOmxgJTe", Gender.FEMALE),
	PAL_ATTENDED_MALE("palAttendedMale", "KdNnFRIBXuD", Gender.MALE),
	PAL_ATTENDED_FEMALE("palAttendedFemale", "KdNnFRIBXuD", Gender.FEMALE),
	PAL_PRES_TESTED_MALE("palPresTestedMale", "L7DxtpYlSXp", Gender.MALE),
	PAL_PRES_TESTED_FEMALE("palPresTestedFemale", "L7DxtpYlSXp", Gender.FEMALE),
	PAL_TB_PATIENT_DIAG_MALE("palTBPatientDiagMale", "fKtHF4vUCsM", Gender.MALE),
	PAL_TB_PATIENT_DIAG_FEMALE("palTBPatientDiagFemale", "fKtHF4vUCsM", Gender.FEMALE),
	/**
	 * A null gender gives the third combo, the one shared by fields with no gender.
	 */
	TOTAL_CASES_PRESENTED_MANUALLY("totalCasesPresentedManually", "ehGAkWvj7FA", null),
	/**
	 * First TB 11 constant; every TB 10 range ends on or before the constant above.
	 */
	CHILD_FOR_IPT_MALE("childForIptMale", "c9QeWJKY40u", Gender.MALE),
	CHILD_FOR_IPT_FEMALE("childForIptFemale", "c9QeWJKY40u", Gender.FEMALE),
	IPT_STARTED_MALE("iptStartedMale", "vSwMFLZDe1f", Gender.MALE),
	IPT_STARTED_FEMALE("iptStartedFemale", "vSwMFLZDe1f", Gender.FEMALE),
	IPT_COMPLETED_MALE("iptCompletedMale", "rESQedUStPK", Gender.MALE),
	/**
	 * Constants added after this one fall outside every range until a range end is moved.
	 */
	IPT_COMPLETED_FEMALE("iptCompletedFemale", "rESQedUStPK", Gender.FEMALE);

	private final String dtoFieldName;
	private final String dhis2DataElementId;
	private final Gender gender;

	TbFormField(String dtoFieldName, String dhis2DataElementId, Gender gender) {
		this.dtoFieldName = dtoFieldName;
		this.dhis2DataElementId = dhis2DataElementId;
		this.gender = gender;
	}

	public String getDtoFieldName() {
		return dtoFieldName;
	}

	public String getKey() {
		// e.g. IPT_STARTED_MALE gives "TbFormField.IPT_STARTED_MALE".
		return getClass().getSimpleName() + "." + name();
	}

	public String getDhis2DataElementId() {
		return dhis2DataElementId;
	}

	public String getDhis2CategoryOptionComboId() {
		// There are three combos in all: male, female, and one for fields without a gender. E.g.
		// PRES_TB_TESTED_MICROSCOPY_FEMALE gets the female combo under the data element it shares
		// with its male pair.
		if (gender == null) {
			return "Vpzz63FfkCz";
		}
		return gender == Gender.MALE ? "R0CsTy4Qwb8" : "DwkNhFdnXsi";
	}
}
