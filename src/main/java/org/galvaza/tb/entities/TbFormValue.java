/*
 * Entity holding one saved input form count. TbFormValueQuery selects field and value by unit, by
 * field list and by reference date range.
 */
package org.galvaza.tb.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.galvaza.tb.entities.enums.TbFormField;

/**
 * One count of an input form for a TB unit and quarter. The field is stored by ordinal.
 */
@Entity
public class TbFormValue {

	@Id
	@GeneratedValue
	private Integer id;

	private TbFormField field;

	/** First day of the quarter */
	@Temporal(TemporalType.DATE)
	private Date referenceDate;

	@ManyToOne
	private Tbunit tbunit;

	/**
	 * Held as Integer, which is why TBForm11Builder casts the value column to Integer.
	 */
	private Integer value;

	public TbFormField getField() {
		return field;
	}

	public void setField(TbFormField field) {
		this.field = field;
	}

	public void setReferenceDate(Date referenceDate) {
		this.referenceDate = referenceDate;
	}

	public void setTbunit(Tbunit tbunit) {
		this.tbunit = tbunit;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}
}
