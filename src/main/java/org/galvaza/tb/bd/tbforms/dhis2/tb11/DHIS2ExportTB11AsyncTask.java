/*
 * Exports TB 11 to DHIS2 through a single builder that covers every TB 11 input form field.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb11;

import org.galvaza.tb.bd.tbforms.dhis2.DHIS2ExportAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb11.blockbuilders.TBForm11Builder;

public class DHIS2ExportTB11AsyncTask extends DHIS2ExportAsyncTask {

	public DHIS2ExportTB11AsyncTask() {
		super("wR4y9ojfljo", "TB 11 DHIS2 data integration", new TBForm11Builder());
	}
}
