/*
 * Selects the six TB 11 fields; TBForm11Builder zero-fills from this same public list.
 */
package org.galvaza.tb.bd.tbforms.query.tb11;

import java.util.EnumSet;
import java.util.List;

import org.galvaza.tb.bd.tbforms.query.TbFormValueQuery;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm11Query extends TbFormValueQuery {

	public static final List<TbFormField> fields = List.copyOf(EnumSet.range(TbFormField.CHILD_FOR_IPT_MALE, TbFormField.IPT_COMPLETED_FEMALE));

	public TBForm11Query() {
		super(fields);
	}
}
