/*
 * Exports TB 12 to DHIS2 with two builders of the same class. Table 1 maps patient type rows,
 * table 2 maps infection site rows, and each is paired with its own query.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb12;

import org.galvaza.tb.bd.tbforms.dhis2.DHIS2ExportAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb12.blockbuilders.TBForm12Builder;
import org.galvaza.tb.bd.tbforms.query.tb12.TBForm12Table1Query;
import org.galvaza.tb.bd.tbforms.query.tb12.TBForm12Table2Query;

public class DHIS2ExportTB12AsyncTask extends DHIS2ExportAsyncTask {

	public DHIS2ExportTB12AsyncTask() {
		super("QoaF1Llqsaj", "TB 12 DHIS2 data integration",
				new TBForm12Builder(TBForm12Builder.TABLE1_DATA_ELEMENTS, new TBForm12Table1Query()),
				new TBForm12Builder(TBForm12Builder.TABLE2_DATA_ELEMENTS, new TBForm12Table2Query()));
	}
}
