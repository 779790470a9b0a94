// Stand-in for the outside Java language: the block, statement and expression rules of the parsers.
package mc.javadsl._parser;

import java.util.*;

import mc.antlr.RecognitionException;
import mc.grammar.MonticoreParser;
import mc.javadsl._ast.*;
import mc.types._ast.ASTType;
import mc.types._parser.TypesMCConcreteParser;

public abstract class JavaDSLMCConcreteParser extends TypesMCConcreteParser {

  /** Binary operators by precedence, loosest first. */
  protected static final List<List<String>> INFIX = List.of(List.of("||"), List.of("&&"), List.of("|"),
      List.of("^"), List.of("&"), List.of("==", "!="), List.of("<", ">", "<=", ">=", "instanceof"),
      List.of("<<", ">>", ">>>"), List.of("+", "-"), List.of("*", "/", "%"));

  protected static final Set<String> ASSIGNMENTS = Set.of("=", "+=", "-=", "*=", "/=", "%=", "&=", "|=", "^=",
      "<<=", ">>=", ">>>=");

  public JavaDSLMCConcreteParser(String name) {
    super(name);
  }

  @Override
  protected boolean isReserved(String word) {
    return word.equals("instanceof");
  }

  protected ASTBlockStatement block() throws RecognitionException {
    ASTBlockStatement block = new ASTBlockStatement();
    expect("{");
    while (!accept("}")) {
      block.getStatements().add(statement());
    }
    return block;
  }

  protected ASTStatement statement() throws RecognitionException {
    if (is("{")) {
      return block();
    }
    if (accept("return")) {
      ASTExpression e = is(";") ? null : expression();
      expect(";");
      return new ASTReturnStatement(e);
    }
    if (accept("if")) {
      ASTExpression condition = condition();
      ASTStatement then = statement();
      return new ASTIfStatement(condition, then, accept("else") ? statement() : null);
    }
    if (accept("while")) {
      return new ASTWhileStatement(condition(), statement());
    }
    int m = mark();
    List<ASTModifier> modifiers = modifiers();
    ASTType type = tryType();
    if (type != null && isIdent(0) && (isAt(1, "=") || isAt(1, ",") || isAt(1, ";"))) {
      return declaration(modifiers, type);
    }
    reset(m);
    ASTStatement s = new ASTExpressionStatement(expression());
    expect(";");
    return s;
  }

  protected ASTExpression condition() throws RecognitionException {
    expect("(");
    ASTExpression e = expression();
    expect(")");
    return e;
  }

  /** The declarators after the type, up to and including the semicolon. */
  protected ASTLocalVariableDeclaration declaration(List<ASTModifier> modifiers, ASTType type)
      throws RecognitionException {
    List<ASTVariableDeclarator> declarators = new ArrayList<>();
    do {
      String name = ident();
      declarators.add(new ASTVariableDeclarator(name, accept("=") ? expression() : null));
    } while (accept(","));
    expect(";");
    return new ASTLocalVariableDeclaration(modifiers, type, declarators);
  }

  protected List<ASTModifier> modifiers() {
    List<ASTModifier> modifiers = new ArrayList<>();
    while (la(0).kind == MonticoreParser.IDENT && ASTPrimitiveModifier.KEYWORDS.contains(la(0).text)) {
      modifiers.add(new ASTPrimitiveModifier(ASTPrimitiveModifier.KEYWORDS.indexOf(next())));
    }
    return modifiers;
  }

  /** A type, or null with the position unchanged. */
  protected ASTType tryType() {
    int m = mark();
    try {
      return type();
    } catch (RecognitionException e) {
      reset(m);
      return null;
    }
  }

  protected ASTExpression expression() throws RecognitionException {
    ASTExpression left = conditional();
    if (ASSIGNMENTS.contains(la(0).text)) {
      return new ASTAssignmentExpression(left, next(), expression());
    }
    return left;
  }

  protected ASTExpression conditional() throws RecognitionException {
    ASTExpression condition = infix(0);
    if (!accept("?")) {
      return condition;
    }
    ASTExpression t = expression();
    expect(":");
    return new ASTConditionalExpression(condition, t, conditional());
  }

  protected ASTExpression infix(int level) throws RecognitionException {
    if (level == INFIX.size()) {
      return unary();
    }
    ASTExpression left = infix(level + 1);
    while (INFIX.get(level).contains(la(0).text)) {
      left = accept("instanceof") ? new ASTInstanceofExpression(left, type())
          : new ASTInfixExpression(left, next(), infix(level + 1));
    }
    return left;
  }

  protected ASTExpression unary() throws RecognitionException {
    if (is("+") || is("-") || is("!") || is("~") || is("++") || is("--")) {
      return new ASTPrefixExpression(next(), unary());
    }
    int m = mark();
    if (accept("(")) {
      boolean primitive = isPrimitive(0);
      ASTType type = tryType();
      if (type != null && accept(")")
          && (primitive || isIdent(0) || isLiteral() || is("(") || is("!") || is("~"))) {
        return new ASTCastExpression(type, unary());
      }
      reset(m);
    }
    ASTExpression e = primary();
    while (is("++") || is("--")) {
      e = new ASTPostfixExpression(e, next());
    }
    return e;
  }

  protected boolean isLiteral() {
    int kind = la(0).kind;
    return kind == MonticoreParser.NUMBER || kind == MonticoreParser.CHAR || kind == MonticoreParser.STRING;
  }

  protected ASTExpression primary() throws RecognitionException {
    ASTExpression e;
    if (isLiteral() || is("true") || is("false") || is("null")) {
      e = new ASTLiteral(next());
    } else if (accept("new")) {
      e = new ASTClassInstantiation(referenceType(), arguments());
    } else if (accept("(")) {
      e = new ASTParenthesizedExpression(expression());
      expect(")");
    } else {
      ASTQualifiedName name = new ASTQualifiedName();
      name.getParts().add(ident());
      while (is(".") && isIdent(1)) {
        next();
        name.getParts().add(next());
      }
      e = is("(") ? new ASTMethodInvocation(null, name.getParts(), arguments()) : name;
    }
    while (true) {
      if (accept(".")) {
        String name = ident();
        e = is("(") ? new ASTMethodInvocation(e, new ArrayList<>(List.of(name)), arguments())
            : new ASTFieldAccess(e, name);
      } else if (accept("[")) {
        e = new ASTArrayAccess(e, expression());
        expect("]");
      } else {
        return e;
      }
    }
  }

  protected ASTArguments arguments() throws RecognitionException {
    ASTArguments arguments = new ASTArguments();
    expect("(");
    if (!accept(")")) {
      do {
        arguments.getExpressions().add(expression());
      } while (accept(","));
      expect(")");
    }
    return arguments;
  }
}
