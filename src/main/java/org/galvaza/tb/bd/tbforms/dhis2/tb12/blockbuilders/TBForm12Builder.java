/*
 * Turns TB 12 count rows into DHIS2 values. A row's first column picks a data element through the
 * map given to the constructor, and its outcome picks a combo through a fixed map. Before the rows
 * are merged it zero-fills every data element and combo pair, so each pair is sent even with no
 * cases. Any row whose row value or outcome has no entry throws.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb12.blockbuilders;

import java.util.Map;

import org.galvaza.tb.bd.tbforms.dhis2.TBFormBlockBuilder;
import org.galvaza.tb.bd.tbforms.dhis2.data.DataValuePayload;
import org.galvaza.tb.bd.tbforms.query.TbFormQuery;
import org.galvaza.tb.entities.enums.InfectionSite;
import org.galvaza.tb.entities.enums.PatientType;
import org.galvaza.tb.entities.enums.TreatmentOutcome;

/**
 * Builds a TB 12 table. Each query row (row value, outcome, count) picks a data element from the
 * row value and a category option combo from the outcome.
 */
public class TBForm12Builder extends TBFormBlockBuilder {

	/** Data elements of table 1, by patient type */
	public static final Map<Object, String> TABLE1_DATA_ELEMENTS = Map.of(
			PatientType.NEW, "AIxNKu8iS2G",
			PatientType.PREVIOUSLY_TREATED, "NPRVdD53X83",
			PatientType.UNKNOWN_PREVIOUS_TB_TREAT, "RZJzzzzgEOz");

	/** Data elements of table 2, by infection site */
	public static final Map<Object, String> TABLE2_DATA_ELEMENTS = Map.of(
			InfectionSite.PULMONARY, "dmenCkhvMdg",
			InfectionSite.EXTRAPULMONARY, "aKjIg8xNbe3");

	/**
	 * Shared by both tables; each outcome has its own category option combo.
	 */
	private static final Map<TreatmentOutcome, String> OUTCOME_COMBOS = Map.of(
			TreatmentOutcome.CURED, "nNyjOq9wMxE",
			TreatmentOutcome.TREATMENT_COMPLETED, "hh2FDEEtfjg",
			TreatmentOutcome.FAILED, "VvVqE1SkHbn",
			TreatmentOutcome.DIED, "HxjSI6bWHtP",
			TreatmentOutcome.LOST_TO_FOLLOW_UP, "fS2qHx6kwXo",
			TreatmentOutcome.NOT_EVALUATED, "IIXGvOoNZYW");

	/**
	 * Keyed by Object, so the enum in a query row can be looked up directly whichever enum type
	 * the table uses.
	 */
	private final Map<Object, String> dataElements;

	private final TbFormQuery formQuery;

	public TBForm12Builder(Map<Object, String> dataElements, TbFormQuery formQuery) {
		this.dataElements = dataElements;
		this.formQuery = formQuery;
	}

	@Override
	protected void loadAllFieldsAsZero(DataValuePayload payload) {
		// Table 1 gives 3 × 6 = 18 zero values and table 2 gives 2 × 6 = 12. Map.of leaves
		// iteration order unspecified, so the order of these keys in the payload can vary.
		for (String dataElementId : dataElements.values()) {
			for (String comboId : OUTCOME_COMBOS.values()) {
				payload.mergeDataValue(dataElementId, comboId, 0L);
			}
		}
	}

	@Override
	protected TbFormQuery getBlockQuery() {
		return formQuery;
	}

	@Override
	protected void mountResultPayload(Object[] result, DataValuePayload payload) {
		String dataElementId = dataElements.get(result[0]);
		String comboId = OUTCOME_COMBOS.get(result[1]);
		// A row whose value or outcome is not a key aborts the block, and with it the whole
		// export.
		if (dataElementId == null || comboId == null) {
			throw new RuntimeException("TB12: Data element not found for " + result[0] + ", " + result[1]);
		}
		// count(c) comes back as a Long, which is added to the zero already held for the pair.
		payload.mergeDataValue(dataElementId, comboId, (Long) result[2]);
	}
}
