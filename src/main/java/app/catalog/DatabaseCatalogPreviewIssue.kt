/*
 * A preview Issue, which the content loader treats like a full issue by reading its publication.
 */
package app.catalog

import app.issue.Issue

class DatabaseCatalogPreviewIssue(val publication: DatabaseCatalogPublication) : Issue
