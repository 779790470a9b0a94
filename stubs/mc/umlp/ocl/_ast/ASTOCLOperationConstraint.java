// Stand-in for the OCL language: a pre/post condition of a method or constructor.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types.helper.TypesPrinter;

public class ASTOCLOperationConstraint extends ASTCNode {

  protected ASTOCLOperationSignature signature;

  protected ASTOCLDeclarationList declarations;

  protected String preName;

  protected ASTOCLExpression pre;

  protected String postName;

  protected ASTOCLExpression post;

  public ASTOCLOperationConstraint(ASTOCLOperationSignature signature, ASTOCLDeclarationList declarations,
      String preName, ASTOCLExpression pre, String postName, ASTOCLExpression post) {
    this.signature = signature;
    this.declarations = declarations;
    this.preName = preName;
    this.pre = pre;
    this.postName = postName;
    this.post = post;
  }

  public ASTOCLOperationSignature getOCLOperationSignature() {
    return signature;
  }

  public ASTOCLDeclarationList getDeclarations() {
    return declarations;
  }

  public String getPreName() {
    return preName;
  }

  public ASTOCLExpression getPre() {
    return pre;
  }

  public String getPostName() {
    return postName;
  }

  public ASTOCLExpression getPost() {
    return post;
  }

  public String printClassName() {
    return signature instanceof ASTOCLMethodSignature m ? m.getClassName().toString()
        : TypesPrinter.printType(((ASTOCLConstructorSignature) signature).getReferenceType());
  }
}
