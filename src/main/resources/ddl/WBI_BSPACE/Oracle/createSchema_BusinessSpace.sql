-- Business Space schema objects for Oracle (database @DBNAME@), run by a user with DBA rights.
-- The tablespace holds the Business Space tables; the schema user owns them.

CREATE TABLESPACE @TSPREFIX@REGTABSPACE DATAFILE '@TSDIR@/@TSPREFIX@REGTABSPACE.dbf' SIZE 50M AUTOEXTEND ON NEXT 10M;

-- Business Space Create User - start
CREATE USER @SCHEMA@ IDENTIFIED BY @password@ DEFAULT TABLESPACE @TSPREFIX@REGTABSPACE;
GRANT CREATE SESSION, CREATE TABLE, CREATE VIEW, CREATE SEQUENCE TO @SCHEMA@;
ALTER USER @SCHEMA@ QUOTA UNLIMITED ON @TSPREFIX@REGTABSPACE;
-- Business Space Create User - end

