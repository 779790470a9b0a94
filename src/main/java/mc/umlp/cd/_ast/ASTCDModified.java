/*
 * Base class for named nodes with modifiers; the modifier starts as an empty ASTModifier, never
 * null.
 */
package mc.umlp.cd._ast;

public abstract class ASTCDModified extends ASTCDNamed {

  protected ASTModifier modifier = new ASTModifier();

  public ASTModifier getModifier() {
    return modifier;
  }

  public void setModifier(ASTModifier modifier) {
    this.modifier = adopt(modifier);
  }
}
