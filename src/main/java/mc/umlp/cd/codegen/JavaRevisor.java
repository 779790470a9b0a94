/*
 * Reduces a fragment of Java member source to the members an interface should carry. The text is
 * parsed inside a temporary class, then methods whose primitive modifiers pass the id check and
 * fields carrying both tracked modifiers are kept and pretty-printed back to text. The printer is
 * built once in the constructor and reused by every print call. If the text cannot be parsed, a
 * warning is recorded and the input is returned unchanged.
 */
package mc.umlp.cd.codegen;

import java.io.StringReader;

import mc.MCG;
import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.ASTNode;
import mc.ast.PrettyPrinter;
import mc.helper.IndentPrinter;
import mc.javadsl._ast.ASTClassDeclaration;
import mc.javadsl._ast.ASTFieldDeclaration;
import mc.javadsl._ast.ASTMemberDeclaration;
import mc.javadsl._ast.ASTMethodDeclaration;
import mc.javadsl._ast.ASTModifier;
import mc.javadsl._ast.ASTPrimitiveModifier;
import mc.javadsl._parser.JavaDSLClassDeclarationMCConcreteParser;
import mc.javadsl.prettyprint.JavaDSLConcretePrettyPrinter;

public class JavaRevisor
{

  private PrettyPrinter jPrinter;

  public JavaRevisor()
  {
    jPrinter = new PrettyPrinter();
    jPrinter.addConcretePrettyPrinter(new JavaDSLConcretePrettyPrinter());
  }

  public String reviseInterfaceContent(String content)
  {
    // Null or empty content is returned as is, without starting the parser.
    if (content == null || content.isEmpty() || content == "")
    {
      return content;
    }
    String ret = "";
    // The members are wrapped in a dummy class named Temp so the class-declaration parser can read
    // a bare member list.
    JavaDSLClassDeclarationMCConcreteParser javaparser = JavaDSLClassDeclarationMCConcreteParser
        .createSimpleParser(new StringReader("class Temp {" + content + "}"));
    try
    {
      ASTClassDeclaration ast = javaparser.parse();
      boolean modifierValid;
      boolean modifierExists;
      for (ASTMemberDeclaration decl : ast.getMemberDeclarations())
      {
        if (decl instanceof ASTMethodDeclaration)
        {
          ASTMethodDeclaration method = (ASTMethodDeclaration) decl;
          // Both flags are reset per method; a method with no primitive modifier at all is dropped
          // because modifierExists stays false.
          modifierValid = true;
          modifierExists = false;
          for (ASTModifier modifier : method.getModifiers())
          {
            if (modifier instanceof ASTPrimitiveModifier)
            {
              modifierExists = true;
              int modifierId = ((ASTPrimitiveModifier) modifier).getModifier();
              // a method is kept only if all its primitive modifiers have id 2 or 10
              modifierValid &=
                  modifierId == 2
                      || modifierId == 10;
            }
          }
          if (modifierValid && modifierExists)
          {
            // The block is removed from the temporary parsed tree before printing, so only this
            // local AST is changed.
            method.setBlock(null);
            ret += print(method);
          }
        }
        else if (decl instanceof ASTFieldDeclaration)
        {
          ASTFieldDeclaration field = (ASTFieldDeclaration) decl;
          boolean modifierStatic = false;
          boolean modifierFinal = false;
          modifierExists = false;
          for (ASTModifier modifier : field.getDeclaration().getModifiers())
          {
            if (modifier instanceof ASTPrimitiveModifier)
            {
              modifierExists = true;
              int modifierId = ((ASTPrimitiveModifier) modifier).getModifier();

              // A field is kept only when some primitive modifier has id 4 and some has id 3;
              // other ids neither help nor exclude it.
              modifierStatic |= modifierId == 4;
              modifierFinal |= modifierId == 3;
            }
          }
          if (modifierStatic && modifierFinal && modifierExists)
          {
            ret += print(field);
          }
        }
      }
      // Kept members are concatenated in source order; if none qualify, the result is an empty
      // string.
      return ret;
    }
    catch (RecognitionException e)
    {
      // After a parse failure the warning is logged and control falls through to return the
      // original content.
      MCG.addWarning("0xU0158 Unexpected interface content " + content);
    }
    catch (TokenStreamException e)
    {
      MCG.addWarning("0xU0159 Unexpected interface content " + content);
    }
    return content;
  }

  /**
   * Pretty-prints one node into a fresh IndentPrinter using the Java DSL printer set up in the
   * constructor.
   */
  protected String print(ASTNode ast)
  {
    IndentPrinter printer = new IndentPrinter();
    jPrinter.prettyPrint(ast, printer);
    return printer.getContent();
  }

}
