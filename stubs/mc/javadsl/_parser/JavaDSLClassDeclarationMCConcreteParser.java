// Stand-in for the outside Java language: parses a class declaration with fields and methods.
package mc.javadsl._parser;

import java.io.Reader;
import java.util.*;

import mc.antlr.*;
import mc.ast.ASTNode;
import mc.grammar.MonticoreParser;
import mc.javadsl._ast.*;
import mc.types._ast.*;

public class JavaDSLClassDeclarationMCConcreteParser extends JavaDSLMCConcreteParser {

  public JavaDSLClassDeclarationMCConcreteParser(String name) {
    super(name);
  }

  /** A parser of its own on the reader; its parse() throws syntax errors. */
  public static JavaDSLClassDeclarationMCConcreteParser createSimpleParser(Reader reader) {
    JavaDSLClassDeclarationMCConcreteParser p = new JavaDSLClassDeclarationMCConcreteParser("classdeclaration");
    MonticoreParser parser = new MonticoreParser(null, reader, null);
    parser.addMCConcreteParser(p);
    parser.setStartParser(p.getName());
    return p;
  }

  public ASTClassDeclaration parse() throws RecognitionException, TokenStreamException {
    return (ASTClassDeclaration) parser.parse();
  }

  public ASTNode parseRule() throws RecognitionException {
    List<ASTModifier> modifiers = modifiers();
    expect("class");
    String name = ident();
    ASTType extendedClass = accept("extends") ? referenceType() : null;
    List<ASTMemberDeclaration> members = new ArrayList<>();
    expect("{");
    while (!accept("}")) {
      members.add(member());
    }
    return new ASTClassDeclaration(modifiers, name, extendedClass, members);
  }

  protected ASTMemberDeclaration member() throws RecognitionException {
    List<ASTModifier> modifiers = modifiers();
    ASTReturnType type = returnType();
    if (type instanceof ASTType && !isAt(1, "(")) {
      return new ASTFieldDeclaration(declaration(modifiers, (ASTType) type));
    }
    String name = ident();
    List<ASTFormalParameter> parameters = new ArrayList<>();
    expect("(");
    if (!accept(")")) {
      do {
        ASTType parameterType = type();
        parameters.add(new ASTFormalParameter(parameterType, ident()));
      } while (accept(","));
      expect(")");
    }
    ASTBlockStatement block = accept(";") ? null : block();
    return new ASTMethodDeclaration(modifiers, type, name, parameters, block);
  }
}
