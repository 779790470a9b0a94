package mc.umlp.cd._ast;

import mc.ast.*;

/**
 * An invariant: kind "java", "ocl" or null, with its embedded content.
 */
public class ASTCDInvariant extends ASTCNode {

  /**
   * Null when no kind follows "inv"; the kind is handed to the InvariantContent extension.
   */
  protected String kind;

  protected ASTNode content;

  public String getKind() {
    return kind;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public ASTNode getContent() {
    return content;
  }

  public void setContent(ASTNode content) {
    this.content = adopt(content);
  }
}
