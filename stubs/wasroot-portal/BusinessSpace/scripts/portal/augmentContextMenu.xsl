<?xml version="1.0" encoding="UTF-8"?>
<!-- Merges the space entry into the portal's context menu file: copies the file unchanged and
     adds the entry with id "space" to its root element unless one is there already. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" indent="yes" encoding="UTF-8"/>

  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/*">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <xsl:if test="not(item[@id='space'])">
        <item id="space" label="Open in a space" url="/BusinessSpace/"/>
      </xsl:if>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
