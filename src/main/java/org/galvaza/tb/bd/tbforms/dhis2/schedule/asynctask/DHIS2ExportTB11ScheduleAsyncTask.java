/*
 * Scheduled variant of the TB 11 DHIS2 export task that only overrides the user log id, fixed at
 * 11, and the log text.
 */
package org.galvaza.tb.bd.tbforms.dhis2.schedule.asynctask;

import org.galvaza.tb.bd.tbforms.dhis2.tb11.DHIS2ExportTB11AsyncTask;

public class DHIS2ExportTB11ScheduleAsyncTask extends DHIS2ExportTB11AsyncTask {

    @Override
    public Integer getUserLogId() {
        return 11;
    }

    @Override
    public String getLogData() {
        return "Scheduled TB 11 DHIS2 data integration";
    }
}
