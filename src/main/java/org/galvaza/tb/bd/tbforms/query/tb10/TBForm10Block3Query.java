/*
 * Selects the eight TB testing fields from PRES_TB_TESTED_MICROSCOPY_MALE to
 * PRES_TB_POSITIVE_XPERT_FEMALE as a public, unmodifiable list.
 */
package org.galvaza.tb.bd.tbforms.query.tb10;

import java.util.EnumSet;
import java.util.List;

import org.galvaza.tb.bd.tbforms.query.TbFormValueQuery;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm10Block3Query extends TbFormValueQuery {

	public static final List<TbFormField> fields = List.copyOf(EnumSet.range(TbFormField.PRES_TB_TESTED_MICROSCOPY_MALE, TbFormField.PRES_TB_POSITIVE_XPERT_FEMALE));

	public TBForm10Block3Query() {
		super(fields);
	}
}
