/*
 * An empty class passed with each attribute set or removed.
 */
package com.raltalor.purple.android.tracking

class AttributeConfig
