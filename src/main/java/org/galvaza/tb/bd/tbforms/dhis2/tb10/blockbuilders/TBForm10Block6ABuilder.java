/*
 * Turns TB 10 block 6A query rows into DHIS2 data values, each row naming a TbFormField and its
 * count. loadAllFieldsAsZero writes a zero for every field in the query's field list, and
 * getBlockQuery builds the query once per builder. mountResultPayload merges each row under the
 * field's data element and category option combo ids.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders;

import org.galvaza.tb.bd.tbforms.dhis2.TBFormBlockBuilder;
import org.galvaza.tb.bd.tbforms.dhis2.data.DataValuePayload;
import org.galvaza.tb.bd.tbforms.query.tb10.TBForm10Block6AQuery;
import org.galvaza.tb.entities.enums.TbFormField;

public class TBForm10Block6ABuilder extends TBFormBlockBuilder {

    private TBForm10Block6AQuery formQuery;

    @Override
    protected void loadAllFieldsAsZero(DataValuePayload payload) {
        // make sure the query exists before reading its field list
        getBlockQuery();
        for (TbFormField field : TBForm10Block6AQuery.fields) {
            payload.mergeDataValue(field.getDhis2DataElementId(), field.getDhis2CategoryOptionComboId(), new Long(0));
        }
    }

    @Override
    protected TBForm10Block6AQuery getBlockQuery() {
        if (this.formQuery == null) {
            this.formQuery = new TBForm10Block6AQuery();
        }
        return this.formQuery;
    }

    @Override
    protected void mountResultPayload(Object[] result, DataValuePayload payload) {
        TbFormField field = (TbFormField) result[0];
        // The count column is an Integer and is turned into a Long for the payload; a null count
        // throws NullPointerException on unboxing.
        Integer count = (Integer) result[1];

        payload.mergeDataValue(field.getDhis2DataElementId(), field.getDhis2CategoryOptionComboId(), new Long(count));
    }
}
