/*
 * Exports TB 10 to DHIS2 by handing the shared export the TB 10 data set id, the log text and five
 * block builders.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb10;

import org.galvaza.tb.bd.tbforms.dhis2.DHIS2ExportAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block1Builder;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block3Builder;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block5BBuilder;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block6ABuilder;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block6BBuilder;

public class DHIS2ExportTB10AsyncTask extends DHIS2ExportAsyncTask {

	public DHIS2ExportTB10AsyncTask() {
		// Builders run in this order on each unit's payload. The field ranges read by the TB 10
		// value queries do not overlap.
		super("Jr4i0B3JrTA", "TB 10 DHIS2 data integration", new TBForm10Block1Builder(), new TBForm10Block3Builder(),
				new TBForm10Block5BBuilder(), new TBForm10Block6ABuilder(), new TBForm10Block6BBuilder());
	}
}
