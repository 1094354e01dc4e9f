-- Business Space schema objects for Derby (database @DBNAME@), run with ij.

CONNECT 'jdbc:derby:@DBNAME@;create=true';
CREATE SCHEMA @SCHEMA@;
