/*
 * Selects the six PAL fields from PAL_ATTENDED_MALE to PAL_TB_PATIENT_DIAG_FEMALE as a public,
 * unmodifiable list.
 */
package org.galvaza.tb.bd.tbforms.query.tb10;

import java.util.EnumSet;
import java.util.List;

import org.galvaza.tb.bd.tbforms.query.TbFormValueQuery;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm10Block6AQuery extends TbFormValueQuery {

	public static final List<TbFormField> fields = List.copyOf(EnumSet.range(TbFormField.PAL_ATTENDED_MALE, TbFormField.PAL_TB_PATIENT_DIAG_FEMALE));

	public TBForm10Block6AQuery() {
		super(fields);
	}
}
