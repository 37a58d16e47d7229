/*
 * For every TB unit that has a DHIS2 org unit id, taken in id order, creates one payload, lets
 * each builder fill it in the order given, posts it as JSON and records the unit's name with
 * DHIS2's answer in a detail XML. After the last unit it persists a TransactionLog holding that
 * XML and the current user. Subclasses pass only the data set id, the log text and their builders.
 * setQuarter must be called before execute to export any quarter other than the previous one.
 */
package org.galvaza.tb.bd.tbforms.dhis2;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

import javax.persistence.EntityManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.galvaza.etbm.commons.transactionlog.DetailXMLWriter;
import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.bd.tbforms.dhis2.data.DataValuePayload;
import org.galvaza.tb.entities.Tbunit;
import org.galvaza.tb.entities.TransactionLog;
import org.galvaza.tb.entities.UserLog;
import org.galvaza.tb.entities.enums.RoleAction;
import org.galvaza.tb.login.UserSession;
import org.jboss.seam.Component;

/**
 * Posts a TB form to DHIS2: one data value set for each TB unit with a DHIS2 org unit, for the
 * quarter set, else the previous one. DHIS2's address, user and password are the system
 * properties dhis2.url, dhis2.user and dhis2.password.
 */
public abstract class DHIS2ExportAsyncTask {

	/**
	 * One mapper shared by all instances; Jackson writes the payload's public fields and the
	 * getDataValues collection as the request body.
	 */
	private static final ObjectMapper json = new ObjectMapper();

	private final String dataSetId;

	private final String logData;

	/**
	 * All builders write into the same payload per unit, so values for a key that two builders
	 * both fill would be added together.
	 */
	private final TBFormBlockBuilder[] builders;

	/**
	 * Stays null unless setQuarter is called; execute then falls back to the quarter before the
	 * current one.
	 */
	private Quarter quarter;

	protected DHIS2ExportAsyncTask(String dataSetId, String logData, TBFormBlockBuilder... builders) {
		this.dataSetId = dataSetId;
		this.logData = logData;
		this.builders = builders;
	}

	public Integer getUserLogId() {
		return UserSession.getUserWorkspace().getUser().getId();
	}

	public String getLogData() {
		return logData;
	}

	public void setQuarter(Quarter quarter) {
		this.quarter = quarter;
	}

	/**
	 * Posts the payloads, then writes the transaction log
	 * @return the log's comments: the quarter and DHIS2's answer for each unit
	 */
	public String execute() throws Exception {
		EntityManager entityManager = (EntityManager) Component.getInstance("entityManager");
		// e.g. run during quarter 1, this exports quarter 4 of the year before.
		Quarter q = (quarter != null) ? quarter : Quarter.getCurrentQuarter().getPreviousQuarter();

		DetailXMLWriter dw = new DetailXMLWriter();
		dw.addTable();
		dw.addTableRow("Data", getLogData());
		dw.addTableRow("Quarter", q.getDHIS2QuarterCode());

		HttpClient client = HttpClient.newHttpClient();
		// Units with no DHIS2 org unit id are skipped. Ordering by id keeps the log rows in a
		// stable order.
		for (Tbunit unit : entityManager.createQuery("from Tbunit u where u.dhis2OrgUnitId is not null order by u.id", Tbunit.class).getResultList()) {
			// A new payload for each unit, so no values carry over from one unit to the next.
			DataValuePayload payload = new DataValuePayload(dataSetId, q.getDHIS2QuarterCode(), unit.getDhis2OrgUnitId());
			for (TBFormBlockBuilder builder : builders) {
				builder.build(entityManager, unit, q, payload);
			}
			// If post throws, the loop stops and no TransactionLog is persisted, while units
			// posted earlier stay posted.
			dw.addTableRow(unit.getName(), post(client, payload));
		}

		TransactionLog log = new TransactionLog();
		log.setAction(RoleAction.EXEC);
		log.setTransactionDate(new Date());
		// Looked up through the entity manager so the log refers to a managed UserLog.
		log.setUser(entityManager.find(UserLog.class, getUserLogId()));
		String comments = dw.asXML();
		log.setComments(comments);
		entityManager.persist(log);
		return comments;
	}

	private String post(HttpClient client, DataValuePayload payload) throws Exception {
		// Credentials and URL are read on every call, so changed system properties apply to the
		// next post. user:password is Base64-encoded into an HTTP Basic authorization header.
		String credentials = System.getProperty("dhis2.user", "admin") + ":" + System.getProperty("dhis2.password", "district");
		HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("dhis2.url", "http://localhost:8085") + "/api/dataValueSets"))
			.header("Content-Type", "application/json")
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
			.POST(HttpRequest.BodyPublishers.ofString(json.writeValueAsString(payload)))
			.build();
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		// Any status other than 200 throws with DHIS2's status and body, which ends execute.
		if (response.statusCode() != 200) {
			throw new RuntimeException("DHIS2 answered " + response.statusCode() + ": " + response.body());
		}
		return response.body();
	}
}
