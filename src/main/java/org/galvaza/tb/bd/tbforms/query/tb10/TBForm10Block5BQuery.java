/*
 * Selects the four HIV fields from PRES_HIV_MICROSCOPY_TESTED_MALE to
 * PRES_HIV_POSITIVE_MICROSCOPY_FEMALE as a public, unmodifiable list.
 */
package org.galvaza.tb.bd.tbforms.query.tb10;

import java.util.EnumSet;
import java.util.List;

import org.galvaza.tb.bd.tbforms.query.TbFormValueQuery;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm10Block5BQuery extends TbFormValueQuery {

	public static final List<TbFormField> fields = List.copyOf(EnumSet.range(TbFormField.PRES_HIV_MICROSCOPY_TESTED_MALE, TbFormField.PRES_HIV_POSITIVE_MICROSCOPY_FEMALE));

	public TBForm10Block5BQuery() {
		super(fields);
	}
}
