/*
 * Entity for one logged action. The DHIS2 export sets the action, date, user and XML comments, and
 * leaves role, workspace, admin unit and unit null.
 */
package org.galvaza.tb.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

import org.galvaza.tb.entities.enums.RoleAction;

@Entity
public class TransactionLog {

	@Id
	@GeneratedValue
	private Integer id;

	private RoleAction action;

	@ManyToOne
	private UserRole role;

	private Date transactionDate;

	@ManyToOne
	private UserLog user;

	@ManyToOne
	private WorkspaceLog workspace;

	@ManyToOne
	private AdministrativeUnit adminUnit;

	@ManyToOne
	private Tbunit unit;

	/** Detail of the transaction as XML */
	@Lob
	private String comments;

	public void setAction(RoleAction action) {
		this.action = action;
	}

	public void setRole(UserRole role) {
		this.role = role;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setUser(UserLog user) {
		this.user = user;
	}

	public void setWorkspace(WorkspaceLog workspace) {
		this.workspace = workspace;
	}

	public void setAdminUnit(AdministrativeUnit adminUnit) {
		this.adminUnit = adminUnit;
	}

	public void setUnit(Tbunit unit) {
		this.unit = unit;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
