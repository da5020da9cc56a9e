// Replacement for LitePal's base class of stored models (org.litepal), which no registry serves. The app
// calls none of its members: ToTextRecordModel only extends it.
package org.litepal.crud;

public class LitePalSupport {
}
