#version 330

uniform sampler2D Sampler0;

in vec2 texCoord0;

out vec4 fragColor;

// Paints the shape of Sampler0 white.
void main() {
    vec4 color = texture(Sampler0, texCoord0);
    if (color.a < ALPHA_CUTOUT) {
        discard;
    }
    fragColor = vec4(vec3(1.0), color.a);
}
