/*
 * Entity linking a user to a workspace and a TB unit. It exposes read-only accessors for these
 * links and for unitView.
 */
package org.galvaza.tb.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class UserWorkspace {

	@Id
	private Integer id;

	@ManyToOne
	private UserLog user;

	@ManyToOne
	private WorkspaceLog workspace;

	@ManyToOne
	private Tbunit tbunit;

	/** The user works at the TB unit above and sees only it */
	private boolean unitView;

	public UserLog getUser() {
		return user;
	}

	public WorkspaceLog getWorkspace() {
		return workspace;
	}

	public Tbunit getTbunit() {
		return tbunit;
	}

	public boolean isUnitView() {
		return unitView;
	}
}
