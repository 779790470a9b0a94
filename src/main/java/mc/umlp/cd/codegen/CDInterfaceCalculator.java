/*
 * Gives the interface template a fresh JavaRevisor under the key revisor and always reports
 * success.
 */
package mc.umlp.cd.codegen;

import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.umlp.cd._ast.ASTCDType;

public class CDInterfaceCalculator extends TemplateCalculator<ASTCDType>
{
  @Override
  public boolean calc(ASTCDType ast, TemplateOperator op)
  {
    op.setValue("revisor", new JavaRevisor());
    return true;
  }
}
