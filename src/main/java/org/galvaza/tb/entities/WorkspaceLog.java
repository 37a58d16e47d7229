/*
 * Entity for a workspace as referenced by logs; it exposes only its id.
 */
package org.galvaza.tb.entities;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class WorkspaceLog {

	@Id
	private Integer id;

	private String name;

	public Integer getId() {
		return id;
	}
}
