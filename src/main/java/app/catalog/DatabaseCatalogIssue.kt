/*
 * An Issue that keeps its publication, whose TOC style and page-label flag the content loader
 * reads.
 */
package app.catalog

import app.issue.Issue

class DatabaseCatalogIssue(val publication: DatabaseCatalogPublication) : Issue
