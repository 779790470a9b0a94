package mc.umlp.cd._ast;

/**
 * A CD node that declares a name after its modifiers.
 */
public abstract class ASTCDModified extends ASTCDNamed {

  protected ASTModifier modifier = new ASTModifier();

  public ASTModifier getModifier() {
    return modifier;
  }

  public void setModifier(ASTModifier modifier) {
    this.modifier = adopt(modifier);
  }
}
