/*
 * A range that starts and ends on the same constant gives a one-element list holding only
 * TOTAL_CASES_PRESENTED_MANUALLY.
 */
package org.galvaza.tb.bd.tbforms.query.tb10;

import java.util.EnumSet;
import java.util.List;

import org.galvaza.tb.bd.tbforms.query.TbFormValueQuery;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm10Block6BQuery extends TbFormValueQuery {

	public static final List<TbFormField> fields = List.copyOf(EnumSet.range(TbFormField.TOTAL_CASES_PRESENTED_MANUALLY, TbFormField.TOTAL_CASES_PRESENTED_MANUALLY));

	public TBForm10Block6BQuery() {
		super(fields);
	}
}
