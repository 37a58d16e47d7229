/*
 * Holds one payload's values, keyed by data element and category option combo. mergeDataValue
 * creates a value at 0 the first time a key is used and adds to it afterwards. This lets builders
 * zero-fill a key and then add query counts to it.
 */
package org.galvaza.tb.bd.tbforms.dhis2.data;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of DHIS2's POST /api/dataValueSets: the values of one data set, period and org unit.
 */
public class DataValuePayload {

	public final String dataSet;
	public final String period;
	public final String orgUnit;

	/**
	 * Insertion-ordered map, so values are sent in the order their keys were first merged.
	 */
	private final Map<String, DataValue> dataValues = new LinkedHashMap<>();

	public DataValuePayload(String dataSet, String period, String orgUnit) {
		this.dataSet = dataSet;
		this.period = period;
		this.orgUnit = orgUnit;
	}

	/** Adds the value to the one already held for the data element and option combo */
	public void mergeDataValue(String dataElement, String categoryOptionCombo, Long value) {
		// The key joins the two ids with a dot. E.g. merging 0, then 3, then 2 for the same pair
		// leaves 5. A null value throws when it is unboxed.
		dataValues.computeIfAbsent(dataElement + "." + categoryOptionCombo,
				k -> new DataValue(dataElement, categoryOptionCombo)).value += value;
	}

	public Collection<DataValue> getDataValues() {
		return dataValues.values();
	}

	public static class DataValue {
		public final String dataElement;
		public final String categoryOptionCombo;
		public long value;

		DataValue(String dataElement, String categoryOptionCombo) {
			this.dataElement = dataElement;
			this.categoryOptionCombo = categoryOptionCombo;
		}
	}
}
