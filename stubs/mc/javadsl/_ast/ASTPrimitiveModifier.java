// Stand-in for the Java language: a modifier keyword, identified by its number.
package mc.javadsl._ast;

import java.util.List;

import mc.ast.ASTCNode;

public class ASTPrimitiveModifier extends ASTCNode implements ASTModifier {

  public static final List<String> KEYWORDS = List.of("private", "protected", "public", "final", "static",
      "native", "synchronized", "transient", "volatile", "strictfp", "abstract");

  protected int modifier;

  public ASTPrimitiveModifier(int modifier) {
    this.modifier = modifier;
  }

  public int getModifier() {
    return modifier;
  }
}
