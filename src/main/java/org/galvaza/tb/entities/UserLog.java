/*
 * Entity for a user as referenced by logs and workspaces; it exposes only its id.
 */
package org.galvaza.tb.entities;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class UserLog {

	@Id
	private Integer id;

	private String name;

	public Integer getId() {
		return id;
	}
}
