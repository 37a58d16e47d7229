/*
 * Loads and saves one quarter's integer form values for one TB unit. The values live in the bean
 * returned by getData, whose property names come from each TbFormField. A subclass supplies the
 * fields, the bean and a report name. initialize must run before save: it resolves the unit and
 * quarter from the shared IndicatorFilters, zero-fills the bean and copies stored TbFormValue rows
 * into it. save replaces the stored rows for that unit, quarter and field set, then persists a
 * TransactionLog describing the edit.
 */
package org.galvaza.tb.bd.tbforms.input;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.seam.Component;
import org.jboss.seam.annotations.In;
import org.galvaza.etbm.commons.transactionlog.DetailXMLWriter;
import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.entities.TbFormValue;
import org.galvaza.tb.entities.Tbunit;
import org.galvaza.tb.entities.TransactionLog;
import org.galvaza.tb.entities.UserLog;
import org.galvaza.tb.entities.UserRole;
import org.galvaza.tb.entities.UserWorkspace;
import org.galvaza.tb.entities.WorkspaceLog;
import org.galvaza.tb.entities.enums.RoleAction;
import org.galvaza.tb.entities.enums.TbFormField;
import org.galvaza.tb.indicators.core.IndicatorFilters;
import org.galvaza.tb.login.UserSession;

public abstract class InputFormHome {

	@In
	EntityManager entityManager;

	IndicatorFilters indicatorFilter;
	
	/**
	 * Form fields supported
	 * @return list of form fields supported by the form
	 */
	protected abstract TbFormField[] getFields();
	
	/**
	 * Name of the report in the transaction log
	 * @return name of the report
	 */
	protected abstract String getReportName();
	
	/**
	 * Must return the same bean on each call, because initialize and save call it once per field
	 * and expect the values to stay between calls.
	 */
	public abstract Object getData();	
	
	public void initializeUnitView() {
		UserWorkspace uw = UserSession.getUserWorkspace();
		
		// set unit location
		getIndicatorFilters().getTbunitselection().getAuselection().setSelectedUnit(uw.getTbunit().getAdminUnit());
		
		// define current unit tb
		getIndicatorFilters().getTbunitselection().setSelected(uw.getTbunit());
		
		// define current quarter
		Quarter q = getIndicatorFilters().getQuarter();
		// A missing quarter, a year of 0 or a null quarter part all count as unset, and only then
		// is the previous quarter chosen, so an existing choice is kept.
		if ((q == null) || (q.getYear() == 0) || (q.getQuarter() == null)) {
			q = Quarter.getCurrentQuarter().getPreviousQuarter();
			getIndicatorFilters().setQuarterYear(q.getYear());
			getIndicatorFilters().setQuarterMonths(q.getQuarter());
		}
	}

	
	/**
	 * In management view the selected unit is replaced by the instance that the entity manager
	 * finds under the same id.
	 */
	public void initialize() {
		// initialize TB Unit
		if (UserSession.isTbFormUnitView()) {
			initializeUnitView();
		}
		else getIndicatorFilters().getTbunitselection().setSelected(entityManager.find(Tbunit.class, getSelectedTbunit().getId()));

		if (getSelectedTbunit() == null) {
			throw new RuntimeException("Tbunit can't be null.");
		}
		
		// The quarter's start date is the reference date that both this load and save use to match
		// rows.
		Quarter quarter = getQuarter();
		if ((quarter == null) || (quarter.getYear() == 0) || (quarter.getQuarter() == null)) {
			throw new RuntimeException("Quarter can't be empty.");
		}
		
		// load values saved in the database
		List<TbFormValue> list = entityManager.
			createQuery("from TbFormValue v " +
					"where v.tbunit.id = :tbunitId " +
					"and v.referenceDate = :refDate "+
					"and v.field in " + getFieldsIds())
			.setParameter("tbunitId", getSelectedTbunit().getId())
			.setParameter("refDate", getQuarter().getIniDate())
			.getResultList();
		
		// Fields are zeroed first so any field without a stored row shows 0. Reflection errors are
		// rethrown unchecked.
		try {
			// initialize data in the object with zeros
			for (TbFormField f: getFields()) {
				PropertyUtils.setProperty(getData(), f.getDtoFieldName(), new Integer(0));
			}

			// apply the values of the database to the data object
			for (TbFormValue v: list) {
				PropertyUtils.setProperty(getData(), v.getField().getDtoFieldName(), v.getValue());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * Save tb data filled on the form to the database
	 * @return outcome to check after the action
	 */
	public String save() {

		// remove current values on the database
		entityManager.createQuery("delete from TbFormValue v " +
				"where v.tbunit.id = :tbunitId " +
				"and v.referenceDate = :refDate "+
				"and v.field in  " + getFieldsIds())
		.setParameter("tbunitId", getSelectedTbunit().getId())
		.setParameter("refDate", getQuarter().getIniDate())
		.executeUpdate();

		// persist values on the database
		for (TbFormField f: getFields()) {
			Integer value;
			try {
				value = (Integer)PropertyUtils.getProperty(getData(), f.getDtoFieldName());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

			// Null, zero and negative values are not stored. Because the old rows were already
			// deleted, such a field reads as 0 on the next initialize.
			if ((value != null) && (value > 0)) {
				TbFormValue entity = new TbFormValue();
				entity.setField(f);
				entity.setReferenceDate(getQuarter().getIniDate());
				entity.setTbunit(getSelectedTbunit());
				entity.setValue(value);
				entityManager.persist(entity);
			}
		}
		
		// save transaction log
		saveTransactionLog();
		
		// The outcome is success_unit in unit view and success_manag otherwise.
		return "success_" + (UserSession.isTbFormUnitView()? "unit": "manag");
	}

	private void saveTransactionLog() {
		// Asks Seam to create userWorkspace if it is absent; the user and workspace are then
		// reloaded as their log entities by id.
		UserWorkspace userWorkspace = (UserWorkspace)Component.getInstance("userWorkspace", true);
		UserLog user = entityManager.find(UserLog.class, userWorkspace.getUser().getId());
		WorkspaceLog workspace = entityManager.find(WorkspaceLog.class, userWorkspace.getWorkspace().getId());

		// Takes the first role named TB_FORM_INPUT; if there is none, get(0) throws
		// IndexOutOfBoundsException.
		UserRole role = (UserRole)entityManager.createQuery("from UserRole where name = :name").
			setParameter("name", "TB_FORM_INPUT").
			getResultList().get(0);
		
		DetailXMLWriter dw = new DetailXMLWriter();
		dw.addTable();
		dw.addTableRow("Tb Unit", getSelectedTbunit().getName() + " - " + getSelectedTbunit().getAdminUnit().getFullDisplayName2());
		dw.addTableRow("Quarter", getQuarter().getDHIS2QuarterCode());
		dw.addTableRow("TB Form:", getReportName());
		
		// Every field is logged with its current bean value, including null or zero values that
		// save did not persist.
		for (TbFormField field: getFields()) {
			Integer value;
			try {
				value = (Integer)PropertyUtils.getProperty(getData(), field.getDtoFieldName());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			dw.addTableRow(field.getKey(), value);

		}
		
		TransactionLog log = new TransactionLog();
		log.setAction(RoleAction.EDIT);
		log.setRole(role);
		log.setTransactionDate(new Date());
		log.setUser(user);
		log.setWorkspace(workspace);
		log.setAdminUnit(getSelectedTbunit().getAdminUnit());
		log.setUnit(getSelectedTbunit());
		log.setComments(dw.asXML());
		
		entityManager.persist(log);
	}
	
	
	/**
	 * @return string containing the ids of the fields that can be used in the where clause
	 */
	private String getFieldsIds() {
		// Ids are enum ordinals, so reordering the TbFormField constants changes which stored rows
		// match. Example: ordinals 2 and 7 build "(2,7,", then the trailing comma is cut and ")"
		// appended, giving "(2,7)". At least one field is needed, because with none the cut
		// removes the opening parenthesis.
		String fids = "(";
		for (TbFormField f: getFields()) {
			fids += f.ordinal() + ",";
		}
		fids = fids.substring(0, fids.length() - 1);
		return fids + ")";
	}

	
	/**
	 * @return quarter selected by user
	 */
	public Quarter getQuarter() {
		return getIndicatorFilters().getQuarter();
	}

	
	public Tbunit getSelectedTbunit() {
		return getIndicatorFilters().getTbunitselection().getSelected();
	}

	protected IndicatorFilters getIndicatorFilters() {
		// Looked up once from Seam by name and reused for this instance's lifetime.
		if (indicatorFilter == null) {
			indicatorFilter = (IndicatorFilters)Component.getInstance("indicatorFilters");
		}
		return indicatorFilter;
	}	
}
