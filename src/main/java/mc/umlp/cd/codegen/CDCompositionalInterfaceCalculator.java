/*
 * Maps the CD type's modifier to a visibility string for the template, defaulting to public, and
 * supplies a fresh JavaRevisor alongside it.
 */
package mc.umlp.cd.codegen;

import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.umlp.cd._ast.ASTCDType;

public class CDCompositionalInterfaceCalculator extends TemplateCalculator<ASTCDType>
{
  @Override
  public boolean calc(ASTCDType ast, TemplateOperator op)
  {
    String modifier = "public";
    // Private is tested first, so a modifier reporting both private and protected yields private.
    if (ast.getModifier().isPrivate())
    {
      modifier = "private";
    }
    else if (ast.getModifier().isProtected())
    {
      modifier = "protected";
    }
    op.setValue("modifier", modifier);
    op.setValue("revisor", new JavaRevisor());
    return true;
  }
}
