package org.galvaza.tb.bd.tbforms.dhis2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.bd.tbforms.dhis2.schedule.asynctask.DHIS2ExportTB10ScheduleAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.DHIS2ExportTB10AsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block1Builder.COCAgeGenderBlock1;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders.TBForm10Block1Builder.DataElementTB10Block1;
import org.galvaza.tb.bd.tbforms.dhis2.tb11.DHIS2ExportTB11AsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb12.DHIS2ExportTB12AsyncTask;
import org.galvaza.tb.bd.tbforms.input.TB10InputFormHome;
import org.galvaza.tb.bd.tbforms.input.TB11InputFormHome;
import org.galvaza.tb.entities.enums.CaseDefinition;
import org.galvaza.tb.entities.enums.Gender;
import org.galvaza.tb.entities.enums.InfectionSite;
import org.galvaza.tb.entities.enums.PatientType;
import org.jboss.seam.Component;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import dhis2.DHIS2StandIn;
import start.Start;

public class DHIS2ExportTest {

	private static final Quarter Q3 = new Quarter(2026, 3);

	private EntityManager em;

	@BeforeClass
	public static void startDHIS2() throws Exception {
		HttpServer server = DHIS2StandIn.start(0, "admin", "district");
		System.setProperty("dhis2.url", "http://localhost:" + server.getAddress().getPort());
	}

	private void open() throws Exception {
		em = Start.open("jdbc:h2:mem:" + System.nanoTime() + ";NON_KEYWORDS=VALUE");
		Start.login(2, 1, Q3);
	}

	private String export(DHIS2ExportAsyncTask task, Quarter quarter) throws Exception {
		task.setQuarter(quarter);
		return Start.inTransaction(task::execute);
	}

	/** Values DHIS2 holds for unit 1 in 2026Q3, by data element and option combo */
	private Map<String, Long> dhis2Values(String dataSet) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("dhis2.url")
				+ "/api/dataValueSets?dataSet=" + dataSet + "&period=2026Q3&orgUnit=mZp0zVZomHF"))
				.header("Authorization", "Basic YWRtaW46ZGlzdHJpY3Q=").build();
		JsonNode set = new ObjectMapper().readTree(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
		Map<String, Long> values = new HashMap<>();
		for (JsonNode v : set.get("dataValues")) {
			values.put(v.get("dataElement").asText() + "/" + v.get("categoryOptionCombo").asText(), v.get("value").asLong());
		}
		return values;
	}

	private Object[] lastLog() {
		return (Object[]) em.createQuery("select action, user.id, comments from TransactionLog order by id desc").setMaxResults(1).getSingleResult();
	}

	@Test
	public void tb10ExportPostsCasesAndFormValues() throws Exception {
		open();
		TB10InputFormHome home = Component.create(TB10InputFormHome.class);
		Start.inTransaction(() -> { home.initialize(); home.getData().setPresTBTestedMicroscopyFemale(5); return home.save(); });
		String answer = export(new DHIS2ExportTB10AsyncTask(), Q3);

		Map<String, Long> values = dhis2Values("Jr4i0B3JrTA");
		assertEquals(288 + 19, values.size());
		assertEquals(2L, (long) values.get("ZisIEZC34Z6/YtGJ0vwAYK4"));
		assertEquals(1L, (long) values.get("i9HYXjfVVcY/fVhSwKACiNL"));
		assertEquals(0L, (long) values.get("Z0Pplgr23pv/iTaA28G83g4"));
		assertEquals(5L, (long) values.get("u8jzPde0Igx/DwkNhFdnXsi"));
		assertEquals(0L, (long) values.get("u8jzPde0Igx/R0CsTy4Qwb8"));
		Object[] log = lastLog();
		assertEquals("EXEC", log[0].toString());
		assertEquals(2, log[1]);
		assertEquals(answer, log[2]);
		assertTrue(answer, answer.contains("TB 10 DHIS2 data integration") && answer.contains("\"status\":\"SUCCESS\""));
	}

	@Test
	public void tb11ExportPostsFormValues() throws Exception {
		open();
		TB11InputFormHome home = Component.create(TB11InputFormHome.class);
		Start.inTransaction(() -> { home.initialize(); home.getData().setChildForIptFemale(4); return home.save(); });
		export(new DHIS2ExportTB11AsyncTask(), Q3);

		Map<String, Long> values = dhis2Values("wR4y9ojfljo");
		assertEquals(6, values.size());
		assertEquals(4L, (long) values.get("c9QeWJKY40u/DwkNhFdnXsi"));
		assertEquals(0L, (long) values.get("c9QeWJKY40u/R0CsTy4Qwb8"));
	}

	@Test
	public void tb12ExportPostsOutcomes() throws Exception {
		open();
		export(new DHIS2ExportTB12AsyncTask(), Q3);

		Map<String, Long> values = dhis2Values("QoaF1Llqsaj");
		assertEquals(5 * 6, values.size());
		assertEquals(2L, (long) values.get("AIxNKu8iS2G/nNyjOq9wMxE"));
		assertEquals(1L, (long) values.get("NPRVdD53X83/HxjSI6bWHtP"));
		assertEquals(3L, values.get("dmenCkhvMdg/nNyjOq9wMxE") + values.get("dmenCkhvMdg/HxjSI6bWHtP"));
		assertEquals(0L, (long) values.get("aKjIg8xNbe3/nNyjOq9wMxE"));
	}

	@Test
	public void scheduledRunLogsUser11AndExportsPreviousQuarter() throws Exception {
		open();
		String answer = export(new DHIS2ExportTB10ScheduleAsyncTask(), null);
		LocalDate previous = LocalDate.now().minusMonths(3);
		assertTrue(answer, answer.contains("<value>Scheduled TB 10 DHIS2 data integration</value>")
				&& answer.contains("<value>" + previous.getYear() + "Q" + ((previous.getMonthValue() + 2) / 3) + "</value>"));
		assertEquals(11, lastLog()[1]);
	}

	@Test
	public void wrongPasswordFailsWithoutLog() throws Exception {
		open();
		System.setProperty("dhis2.password", "wrong");
		try {
			assertTrue(assertThrows(RuntimeException.class, () -> export(new DHIS2ExportTB11AsyncTask(), Q3)).getMessage().contains("401"));
		} finally {
			System.clearProperty("dhis2.password");
		}
		assertEquals(0L, em.createQuery("select count(*) from TransactionLog").getSingleResult());
	}

	@Test
	public void block1ExportStopsOnUnmappedCase() throws Exception {
		open();
		Start.inTransaction(() -> em.createNativeQuery("insert into TbCase (id, tbunit_id, registrationDate, patientType, caseDefinition, infectionSite, age, gender) "
				+ "values (100, 1, '2026-09-01', 'RELAPSE', 'CLINICALLY_DIAGNOSED', 'PULMONARY', 30, 'MALE')").executeUpdate());
		assertEquals("TB10Block1DataElement: Data element not found",
				assertThrows(RuntimeException.class, () -> export(new DHIS2ExportTB10AsyncTask(), Q3)).getMessage());
	}

	@Test
	public void block1MappingRules() {
		assertEquals("i9HYXjfVVcY", DataElementTB10Block1.findId(InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.PREVIOUSLY_TREATED, PatientType.RELAPSE));
		assertEquals("obu6z2HObRM", DataElementTB10Block1.findId(InfectionSite.EXTRAPULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.NEW, null));
		assertEquals("JdRjNNX3rAi", COCAgeGenderBlock1.findId(14, Gender.MALE));
		assertEquals("YtGJ0vwAYK4", COCAgeGenderBlock1.findId(15, Gender.MALE));
	}
}
