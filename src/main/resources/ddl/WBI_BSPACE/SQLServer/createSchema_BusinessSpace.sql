-- Business Space schema objects for Microsoft SQL Server (database @DBNAME@), run by the database owner.

USE @DBNAME@;
GO
CREATE SCHEMA @SCHEMA@;
GO
