package study.tool.lib;

/**
 * Transition animation ids that BaseActivity uses when opening and finishing screens. Type 0x02:
 * res/values/public.xml pins them there, since aapt keeps type 0x01 for attr.
 */
public final class R$anim {

  public static final int closeEnterAnim = 2130837516;

  public static final int closeExitAnim = 2130837517;

  public static final int openEnterAnim = 2130837595;

  public static final int openExitAnim = 2130837596;

  private R$anim() {}
}
