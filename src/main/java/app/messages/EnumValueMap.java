package app.messages;

class EnumValueMap implements Tb.Z_2.d_2<Mode.Kind> {
    EnumValueMap() {
    }

    @Override // Tb.Z_2.d_2
    public Mode.Kind K(int number) {
        return Mode.Kind.forNumber(number);
    }
}
