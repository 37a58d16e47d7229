/*
 * Template for one block of a DHIS2 data value set. build first puts every field of the block at
 * 0. It then runs the block's query for the unit and quarter and merges each result row into the
 * payload, so fields with no rows are still sent as 0.
 */
package org.galvaza.tb.bd.tbforms.dhis2;

import javax.persistence.EntityManager;

import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.bd.tbforms.dhis2.data.DataValuePayload;
import org.galvaza.tb.bd.tbforms.query.TbFormQuery;
import org.galvaza.tb.entities.Tbunit;

/**
 * Builds the DHIS2 data values of one block of a TB form.
 */
public abstract class TBFormBlockBuilder {

	protected abstract void loadAllFieldsAsZero(DataValuePayload payload);

	protected abstract TbFormQuery getBlockQuery();

	protected abstract void mountResultPayload(Object[] result, DataValuePayload payload);

	/** Fills the payload with the block's values of the unit in the quarter, 0 where none */
	public void build(EntityManager entityManager, Tbunit tbunit, Quarter quarter, DataValuePayload payload) {
		// Must run first: mergeDataValue adds to the value held, so query rows add onto these
		// zeros. Without it, fields with no rows would be missing from the payload.
		loadAllFieldsAsZero(payload);
		for (Object[] row : getBlockQuery().getResultList(entityManager, tbunit, quarter)) {
			mountResultPayload(row, payload);
		}
	}
}
