/*
 * Empty holder for drawable resource ids, never instantiated.
 */
package study.tool.lib;

public final class R$drawable {
  private R$drawable() {}
}
