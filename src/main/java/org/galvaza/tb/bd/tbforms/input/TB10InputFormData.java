/*
 * Holds nineteen nullable Integer counts as bean properties with standard get and set accessors,
 * so each can be read or written by property name. Eighteen come in Male and Female pairs across
 * the presTB microscopy, presTB Xpert, presHiv and pal groups, and totalCasesPresentedManually is
 * a single value.
 */
package org.galvaza.tb.bd.tbforms.input;

public class TB10InputFormData {
	/**
	 * No field has an initializer, so every getter returns null until its setter runs.
	 */
	private Integer presTBTestedMicroscopyMale;
	private Integer presTBTestedMicroscopyFemale;
	private Integer presTBPositiveMicroscopyMale;
	private Integer presTBPositiveMicroscopyFemale;
	private Integer presTBTestedXpertMale;
	private Integer presTBTestedXpertFemale;
	private Integer presTBPositiveXpertMale;
	private Integer presTBPositiveXpertFemale;
	/**
	 * The tested pair orders its name as MicroscopyTested while the positive pair uses
	 * PositiveMicroscopy. A lookup by property name must match each spelling exactly.
	 */
	private Integer presHivMicroscopyTestedMale;
	private Integer presHivMicroscopyTestedFemale;
	private Integer presHivPositiveMicroscopyMale;
	private Integer presHivPositiveMicroscopyFemale;
	/**
	 * The pal group has three Male and Female pairs: Attended, PresTested and TBPatientDiag.
	 */
	private Integer palAttendedMale;
	private Integer palAttendedFemale;
	private Integer palPresTestedMale;
	private Integer palPresTestedFemale;
	private Integer palTBPatientDiagMale;
	private Integer palTBPatientDiagFemale;
	private Integer totalCasesPresentedManually;

	/**
	 * Accessors store and return the Integer as given, with no null or range check, so a caller
	 * can set null or a negative count.
	 */
	public Integer getPresTBTestedMicroscopyMale() {
		return presTBTestedMicroscopyMale;
	}

	public void setPresTBTestedMicroscopyMale(Integer presTBTestedMicroscopyMale) {
		this.presTBTestedMicroscopyMale = presTBTestedMicroscopyMale;
	}

	public Integer getPresTBTestedMicroscopyFemale() {
		return presTBTestedMicroscopyFemale;
	}

	public void setPresTBTestedMicroscopyFemale(
			Integer presTBTestedMicroscopyFemale) {
		this.presTBTestedMicroscopyFemale = presTBTestedMicroscopyFemale;
	}

	public Integer getPresTBPositiveMicroscopyMale() {
		return presTBPositiveMicroscopyMale;
	}

	public void setPresTBPositiveMicroscopyMale(Integer presTBPositiveMicroscopyMale) {
		this.presTBPositiveMicroscopyMale = presTBPositiveMicroscopyMale;
	}

	public Integer getPresTBPositiveMicroscopyFemale() {
		return presTBPositiveMicroscopyFemale;
	}

	public void setPresTBPositiveMicroscopyFemale(
			Integer presTBPositiveMicroscopyFemale) {
		this.presTBPositiveMicroscopyFemale = presTBPositiveMicroscopyFemale;
	}

	public Integer getPresTBTestedXpertMale() {
		return presTBTestedXpertMale;
	}

	public void setPresTBTestedXpertMale(Integer presTBTestedXpertMale) {
		this.presTBTestedXpertMale = presTBTestedXpertMale;
	}

	public Integer getPresTBTestedXpertFemale() {
		return presTBTestedXpertFemale;
	}

	public void setPresTBTestedXpertFemale(Integer presTBTestedXpertFemale) {
		this.presTBTestedXpertFemale = presTBTestedXpertFemale;
	}

	public Integer getPresTBPositiveXpertMale() {
		return presTBPositiveXpertMale;
	}

	public void setPresTBPositiveXpertMale(Integer presTBPositiveXpertMale) {
		this.presTBPositiveXpertMale = presTBPositiveXpertMale;
	}

	public Integer getPresTBPositiveXpertFemale() {
		return presTBPositiveXpertFemale;
	}

	public void setPresTBPositiveXpertFemale(Integer presTBPositiveXpertFemale) {
		this.presTBPositiveXpertFemale = presTBPositiveXpertFemale;
	}
	
	/**
	 * Property names follow from the accessor names under JavaBeans rules, e.g.
	 * getPresHivMicroscopyTestedMale gives presHivMicroscopyTestedMale, so renaming an accessor
	 * changes the name a by-name lookup must use.
	 */
	public Integer getPresHivMicroscopyTestedMale() {
		return presHivMicroscopyTestedMale;
	}

	public void setPresHivMicroscopyTestedMale(Integer presHivMicroscopyTestedMale) {
		this.presHivMicroscopyTestedMale = presHivMicroscopyTestedMale;
	}

	public Integer getPresHivMicroscopyTestedFemale() {
		return presHivMicroscopyTestedFemale;
	}

	public void setPresHivMicroscopyTestedFemale(
			Integer presHivMicroscopyTestedFemale) {
		this.presHivMicroscopyTestedFemale = presHivMicroscopyTestedFemale;
	}

	public Integer getPresHivPositiveMicroscopyMale() {
		return presHivPositiveMicroscopyMale;
	}

	public void setPresHivPositiveMicroscopyMale(
			Integer presHivPositiveMicroscopyMale) {
		this.presHivPositiveMicroscopyMale = presHivPositiveMicroscopyMale;
	}

	public Integer getPresHivPositiveMicroscopyFemale() {
		return presHivPositiveMicroscopyFemale;
	}

	public void setPresHivPositiveMicroscopyFemale(
			Integer presHivPositiveMicroscopyFemale) {
		this.presHivPositiveMicroscopyFemale = presHivPositiveMicroscopyFemale;
	}
	
	public Integer getPalAttendedMale() {
		return palAttendedMale;
	}

	public void setPalAttendedMale(Integer palAttendedMale) {
		this.palAttendedMale = palAttendedMale;
	}

	public Integer getPalAttendedFemale() {
		return palAttendedFemale;
	}

	public void setPalAttendedFemale(Integer palAttendedFemale) {
		this.palAttendedFemale = palAttendedFemale;
	}

	public Integer getPalPresTestedMale() {
		return palPresTestedMale;
	}

	public void setPalPresTestedMale(Integer palPresTestedMale) {
		this.palPresTestedMale = palPresTestedMale;
	}

	public Integer getPalPresTestedFemale() {
		return palPresTestedFemale;
	}

	public void setPalPresTestedFemale(Integer palPresTestedFemale) {
		this.palPresTestedFemale = palPresTestedFemale;
	}

	public Integer getPalTBPatientDiagMale() {
		return palTBPatientDiagMale;
	}

	public void setPalTBPatientDiagMale(Integer palTBPatientDiagMale) {
		this.palTBPatientDiagMale = palTBPatientDiagMale;
	}

	public Integer getPalTBPatientDiagFemale() {
		return palTBPatientDiagFemale;
	}

	public void setPalTBPatientDiagFemale(Integer palTBPatientDiagFemale) {
		this.palTBPatientDiagFemale = palTBPatientDiagFemale;
	}
	
	/**
	 * Unlike the other properties, this one has no Male or Female counterpart.
	 */
	public Integer getTotalCasesPresentedManually() {
		return totalCasesPresentedManually;
	}

	public void setTotalCasesPresentedManually(Integer totalCasesPresentedManually) {
		this.totalCasesPresentedManually = totalCasesPresentedManually;
	}
}
