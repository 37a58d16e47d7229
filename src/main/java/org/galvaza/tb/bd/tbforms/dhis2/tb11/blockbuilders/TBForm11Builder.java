/*
 * Fills a TB 11 payload from the values saved by the input form. Every field in the query's list
 * is first sent as 0 under its data element and gender combo, and each saved value is then added
 * onto it.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb11.blockbuilders;

import org.galvaza.tb.bd.tbforms.dhis2.TBFormBlockBuilder;
import org.galvaza.tb.bd.tbforms.dhis2.data.DataValuePayload;
import org.galvaza.tb.bd.tbforms.query.tb11.TBForm11Query;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm11Builder extends TBFormBlockBuilder {

    private final TBForm11Query formQuery = new TBForm11Query();

    @Override
    protected void loadAllFieldsAsZero(DataValuePayload payload) {
        // Uses the same list that the query filters by, so every row's field already has a key.
        for (TbFormField field : TBForm11Query.fields) {
            payload.mergeDataValue(field.getDhis2DataElementId(), field.getDhis2CategoryOptionComboId(), 0L);
        }
    }

    @Override
    protected TBForm11Query getBlockQuery() {
        return formQuery;
    }

    @Override
    protected void mountResultPayload(Object[] result, DataValuePayload payload) {
        TbFormField field = (TbFormField) result[0];
        // Cast to Integer because TbFormValue stores its value as Integer. The Male and Female
        // fields of a pair share a data element but differ in combo, so they stay separate values.
        payload.mergeDataValue(field.getDhis2DataElementId(), field.getDhis2CategoryOptionComboId(), ((Integer) result[1]).longValue());
    }
}
