/*
 * Holds six nullable Integer counts in Male and Female pairs as bean properties with plain get and
 * set accessors.
 */
package org.galvaza.tb.bd.tbforms.input;

public class TB11InputFormData {
	/**
	 * No field has an initializer, so each value is null until set. The setters accept any
	 * Integer, including null.
	 */
	private Integer childForIptMale;
	private Integer childForIptFemale;
	private Integer iptStartedMale;
	private Integer iptStartedFemale;
	private Integer iptCompletedMale;
	private Integer iptCompletedFemale;

	/**
	 * Bean property names come from these accessor names, e.g. getChildForIptMale gives
	 * childForIptMale, so renaming an accessor changes the name a by-name lookup must use.
	 */
	public Integer getChildForIptMale() {
		return childForIptMale;
	}

	public void setChildForIptMale(Integer childForIptMale) {
		this.childForIptMale = childForIptMale;
	}

	public Integer getChildForIptFemale() {
		return childForIptFemale;
	}

	public void setChildForIptFemale(Integer childForIptFemale) {
		this.childForIptFemale = childForIptFemale;
	}

	public Integer getIptStartedMale() {
		return iptStartedMale;
	}

	public void setIptStartedMale(Integer iptStartedMale) {
		this.iptStartedMale = iptStartedMale;
	}

	public Integer getIptStartedFemale() {
		return iptStartedFemale;
	}

	public void setIptStartedFemale(Integer iptStartedFemale) {
		this.iptStartedFemale = iptStartedFemale;
	}

	public Integer getIptCompletedMale() {
		return iptCompletedMale;
	}

	public void setIptCompletedMale(Integer iptCompletedMale) {
		this.iptCompletedMale = iptCompletedMale;
	}

	public Integer getIptCompletedFemale() {
		return iptCompletedFemale;
	}

	public void setIptCompletedFemale(Integer iptCompletedFemale) {
		this.iptCompletedFemale = iptCompletedFemale;
	}
}
