-- Seed data for the start and the tests, standing in for the data of a running installation.
MERGE INTO AdministrativeUnit (id, name) KEY (id) VALUES (1, 'North Region'), (2, 'South Region');
MERGE INTO Tbunit (id, name, adminUnit_id, dhis2OrgUnitId) KEY (id) VALUES
	(1, 'Central TB Clinic', 1, 'mZp0zVZomHF'), (2, 'South TB Hospital', 2, 'wUbbYrEqmSM');
MERGE INTO UserLog (id, name) KEY (id) VALUES (1, 'Unit user'), (2, 'Manager'), (11, 'Scheduler');
MERGE INTO WorkspaceLog (id, name) KEY (id) VALUES (1, 'National TB Programme');
MERGE INTO UserWorkspace (id, user_id, workspace_id, tbunit_id, unitView) KEY (id) VALUES
	(1, 1, 1, 1, TRUE), (2, 2, 1, NULL, FALSE), (11, 11, 1, NULL, FALSE);
MERGE INTO UserRole (id, name) KEY (id) VALUES (1, 'TB_FORM_INPUT');
MERGE INTO TbCase (id, tbunit_id, registrationDate, patientType, previouslyTreatedType, caseDefinition, infectionSite, age, gender, outcome) KEY (id) VALUES
	(1, 1, '2026-07-10', 'NEW', NULL, 'BACTERIOLOGICALLY_CONFIRMED', 'PULMONARY', 20, 'MALE', 'CURED'),
	(2, 1, '2026-08-01', 'NEW', NULL, 'BACTERIOLOGICALLY_CONFIRMED', 'PULMONARY', 21, 'MALE', 'CURED'),
	(3, 1, '2026-09-30', 'PREVIOUSLY_TREATED', 'RELAPSE', 'CLINICALLY_DIAGNOSED', 'PULMONARY', 14, 'FEMALE', 'DIED'),
	(4, 1, '2026-08-15', 'NEW', NULL, 'CLINICALLY_DIAGNOSED', 'EXTRAPULMONARY', 40, 'FEMALE', NULL),
	(5, 2, '2026-07-20', 'UNKNOWN_PREVIOUS_TB_TREAT', NULL, 'CLINICALLY_DIAGNOSED', 'PULMONARY', 65, 'MALE', 'FAILED'),
	(6, 1, '2026-05-05', 'NEW', NULL, 'BACTERIOLOGICALLY_CONFIRMED', 'PULMONARY', 30, 'FEMALE', 'TREATMENT_COMPLETED');
