// The start: does the part of the Seam container, the JSF pages and Seam's timer for the TB forms.
package start;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;

import org.apache.commons.beanutils.PropertyUtils;
import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.bd.tbforms.dhis2.DHIS2ExportAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.schedule.asynctask.DHIS2ExportTB10ScheduleAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.schedule.asynctask.DHIS2ExportTB11ScheduleAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.schedule.asynctask.DHIS2ExportTB12ScheduleAsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb10.DHIS2ExportTB10AsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb11.DHIS2ExportTB11AsyncTask;
import org.galvaza.tb.bd.tbforms.dhis2.tb12.DHIS2ExportTB12AsyncTask;
import org.galvaza.tb.bd.tbforms.indicator.tb12.TBForm12;
import org.galvaza.tb.bd.tbforms.indicator.tb12.TBForm12Table1;
import org.galvaza.tb.bd.tbforms.indicator.tb12.TBForm12Table2;
import org.galvaza.tb.bd.tbforms.input.InputFormHome;
import org.galvaza.tb.bd.tbforms.input.TB10InputFormHome;
import org.galvaza.tb.bd.tbforms.input.TB11InputFormHome;
import org.galvaza.tb.entities.Tbunit;
import org.galvaza.tb.entities.UserWorkspace;
import org.galvaza.tb.entities.enums.TbFormField;
import org.galvaza.tb.indicators.core.IndicatorFilters;
import org.jboss.seam.Component;

public class Start {

	private static final Logger hibernateLog = Logger.getLogger("org.hibernate");

	public static void main(String[] args) throws Exception {
		Map<String, String> values = new LinkedHashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			values.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		String command = args.length > 0 ? args[0] : "";
		if (!command.matches("input-tb1[01]|report-tb12|export-tb1[012]|schedule")) {
			System.out.println("usage: input-tb10|input-tb11|report-tb12|export-tb10|export-tb11|export-tb12|schedule"
					+ " [user=ID] [unit=ID] [year=YYYY] [quarter=1-4] [property=value ...]");
			return;
		}
		open(null);
		Quarter quarter = new Quarter(Integer.parseInt(values.getOrDefault("year", "0")), number(values.remove("quarter")));
		login(Integer.parseInt(values.getOrDefault("user", "11")), number(values.remove("unit")), quarter);
		values.remove("user");
		values.remove("year");

		switch (command) {
		case "input-tb10":
			input(TB10InputFormHome.class, values);
			break;
		case "input-tb11":
			input(TB11InputFormHome.class, values);
			break;
		case "report-tb12":
			for (Class<? extends TBForm12> type : List.of(TBForm12Table1.class, TBForm12Table2.class)) {
				TBForm12 form = Component.create(type);
				System.out.println(type.getSimpleName() + ":");
				inTransaction(form::getTable).forEach((row, counts) -> System.out.println("  " + row + " " + counts));
			}
			break;
		case "export-tb10":
			export(new DHIS2ExportTB10AsyncTask(), quarter);
			break;
		case "export-tb11":
			export(new DHIS2ExportTB11AsyncTask(), quarter);
			break;
		case "export-tb12":
			export(new DHIS2ExportTB12AsyncTask(), quarter);
			break;
		default:
			export(new DHIS2ExportTB10ScheduleAsyncTask(), quarter);
			export(new DHIS2ExportTB11ScheduleAsyncTask(), quarter);
			export(new DHIS2ExportTB12ScheduleAsyncTask(), quarter);
		}
	}

	private static Integer number(String value) {
		return value == null ? null : Integer.valueOf(value);
	}

	/** Opens the database (the persistence unit's own when url is null), loads the seed data and puts the entityManager in the context */
	public static EntityManager open(String url) throws Exception {
		hibernateLog.setLevel(Level.SEVERE);
		Map<String, String> settings = url == null ? Map.of() : Map.of("javax.persistence.jdbc.url", url);
		EntityManager entityManager = Component.add("entityManager", Persistence.createEntityManagerFactory("tb", settings).createEntityManager());
		inTransaction(() -> entityManager.createNativeQuery("RUNSCRIPT FROM 'stubs/seed.sql'").executeUpdate());
		return entityManager;
	}

	/** Logs the user in and puts indicatorFilters with the unit and quarter in the context */
	public static void login(int user, Integer unit, Quarter quarter) {
		EntityManager entityManager = (EntityManager) Component.getInstance("entityManager");
		Component.add("userWorkspace", entityManager.createQuery("from UserWorkspace where user.id = :id", UserWorkspace.class)
				.setParameter("id", user).getSingleResult());
		IndicatorFilters filters = Component.create(IndicatorFilters.class);
		filters.setQuarterYear(quarter.getYear());
		filters.setQuarterMonths(quarter.getQuarter());
		filters.getTbunitselection().setSelected(unit == null ? null : entityManager.find(Tbunit.class, unit));
	}

	public static <T> T inTransaction(Callable<T> action) throws Exception {
		EntityTransaction transaction = ((EntityManager) Component.getInstance("entityManager")).getTransaction();
		transaction.begin();
		try {
			T result = action.call();
			transaction.commit();
			return result;
		} finally {
			if (transaction.isActive()) {
				transaction.rollback();
			}
		}
	}

	/** Opens the form, and when values are given sets them as the page would and saves */
	private static void input(Class<? extends InputFormHome> type, Map<String, String> values) throws Exception {
		InputFormHome home = Component.create(type);
		String outcome = inTransaction(() -> {
			home.initialize();
			for (Map.Entry<String, String> value : values.entrySet()) {
				PropertyUtils.setProperty(home.getData(), value.getKey(), Integer.valueOf(value.getValue()));
			}
			return values.isEmpty() ? null : home.save();
		});
		System.out.println(home.getSelectedTbunit().getName() + ", " + home.getQuarter().getDHIS2QuarterCode());
		for (TbFormField field : TbFormField.values()) {
			if (PropertyUtils.isReadable(home.getData(), field.getDtoFieldName())) {
				System.out.println("  " + field.getDtoFieldName() + " = " + PropertyUtils.getProperty(home.getData(), field.getDtoFieldName()));
			}
		}
		if (outcome != null) {
			System.out.println("outcome: " + outcome);
		}
	}

	private static void export(DHIS2ExportAsyncTask task, Quarter quarter) throws Exception {
		if (quarter.getQuarter() != null) {
			task.setQuarter(quarter);
		}
		System.out.println(inTransaction(task::execute).replace("</row>", "</row>\n"));
	}
}
