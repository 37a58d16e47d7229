/*
 * HQL that reads the input form values of one unit whose reference date falls in the quarter. It
 * is limited to a fixed field list, bound as the fields parameter.
 */
package org.galvaza.tb.bd.tbforms.query;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.galvaza.tb.entities.enums.TbFormField;

/**
 * Rows (field, value) of the values saved by an input form for the given fields.
 */
public class TbFormValueQuery extends TbFormQuery {

	private final List<TbFormField> fields;

	public TbFormValueQuery(List<TbFormField> fields) {
		this.fields = fields;
	}

	@Override
	protected String getHQL() {
		return "select v.field, v.value from TbFormValue v " +
				"where v.tbunit.id = :tbunitId " +
				"and v.referenceDate between :iniDate and :endDate " +
				"and v.field in (:fields)";
	}

	@Override
	protected Query createQuery(EntityManager entityManager) {
		// Binding here keeps getResultList unaware of the extra parameter. If a field has several
		// saved rows in the quarter, each row is returned, and builders add them up.
		return super.createQuery(entityManager).setParameter("fields", fields);
	}
}
